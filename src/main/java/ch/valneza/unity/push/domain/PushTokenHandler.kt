/*
 * Decides when the device push token is sent to the backend, keeps preference state about which
 * token and app version were last registered, and moves subscriptions from a replaced token to the
 * current one. The five public token entry points all go through tokenUseCase. On the IO scope it
 * skips all work when no remote config is stored or the token is empty. Otherwise it runs an
 * entry-specific callback, stores the token, then migrates the old token's subscriptions. Token
 * registration goes through registerToken, and the subscription methods first register the current
 * token if the backend does not have it yet.
 */
package ch.valneza.unity.push.domain

import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.remote.web.token.TokenProvider
import ch.valneza.unity.push.data.repository.ApnsSettingsRepository
import ch.valneza.unity.push.data.repository.TokenSender
import ch.valneza.unity.push.model.PushGroupItemSub
import ch.valneza.unity.push.model.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PushTokenHandler(
    private val appPreferences: PushPreferenceUtils,
    private val tokenSender: TokenSender,
    private val subscriptionHandler: SubscriptionHandler,
    private val pushGroupPreferences: PushGroupPreferenceUtils,
    private val tokenProvider: TokenProvider,
    private val apnsSettings: ApnsSettingsRepository,
    pushDispatchers: PushDispatchers,
) {

    /**
     * Each tokenUseCase call launches its own coroutine on the IO dispatcher, so the order in
     * which calls finish does not follow the order in which they were made.
     */
    private val coroutineScope = CoroutineScope(pushDispatchers.io)

    /**
     * registeredToken is only written after a successful send, so the two differ after a failed
     * send or a token change.
     */
    private suspend fun registerTokenIfRequired() {
        if (appPreferences.registeredToken != appPreferences.pushToken) {
            registerToken(appPreferences.pushToken)
        }
    }

    /**
     * The checks run in priority order. An empty token is never sent, and a failed last send
     * forces a resend whatever the config says. The comparison with pushToken sees the previously
     * stored token, because tokenUseCase runs this callback before updateToken.
     */
    private fun isShouldSend(
        token: String,
        remoteConfig: RemoteConfig
    ): Boolean {

        if (token.isEmpty()) {
            Timber.d("Empty token")
            return false
        }

        if (!appPreferences.isLastUpdateSuccess) {
            Timber.d("Failed to update last time")
            return true
        }

        if (remoteConfig.sendToken.eachAppUpdate &&
            appPreferences.appOldVersion != appPreferences.appVersion
        ) {
            Timber.d("Version changed")
            return true
        }

        if (remoteConfig.sendToken.eachChange &&
            token != appPreferences.pushToken
        ) {
            Timber.d("Each change")
            return true
        }

        Timber.d("No conditions to update token")

        return false
    }

    private suspend fun registerToken(token: String) {
        // APNS settings go out before the backend call and are not undone if registration then
        // fails.
        sendApnsIfRequired(token)
        if (tokenSender.registerToken(token)) {
            Timber.d("Token registered: $token")
            appPreferences.isLastUpdateSuccess = true
            appPreferences.registeredToken = token
            // The version is advanced only on success, so eachAppUpdate checks keep triggering
            // until a send succeeds.
            updateVersion()
        } else {
            Timber.d("Failed to register token: $token")
            appPreferences.isLastUpdateSuccess = false
        }
    }

    private suspend fun sendApnsIfRequired(token: String) {
        val config = appPreferences.config ?: return

        if (token.isNotEmpty() && config.sendApnsSettings == true) {
            val url = config.urlsAndroid.apnsSettingsUrl

            // appOldVersion has not yet been advanced here, so an app update re-sends APNS
            // settings even for an already-sent token.
            if (url.isNullOrEmpty()
                || (appPreferences.apnsRegisteredToken == token
                    && appPreferences.appOldVersion == appPreferences.appVersion)
            ) return

            sendApnsSettings(token)
        }
    }

    private fun tokenUseCase(token: String, useCaseCallback: UseCaseCallbackAlias) {
        coroutineScope.launch {
            val appConfig = appPreferences.config

            if (appConfig == null || token.isEmpty()) return@launch

            useCaseCallback.invoke(appConfig)
            // The callback runs before updateToken so callbacks can still compare against the
            // previously stored token.
            updateToken(token)
            unsubscribeOldToken()
        }
    }

    private suspend fun unsubscribeOldToken() {
        val oldToken = appPreferences.pushOldToken

        if (oldToken.isEmpty()) return

        // The old token's raw subscription list is copied to the current token. The old token is
        // cleared once that copy succeeds, whatever the unsubscribe result. If the copy fails, it
        // stays and is retried on the next tokenUseCase.
        if (subscriptionHandler
                .getSubscriptionsRaw(oldToken)
                .run { subscriptionHandler.subscribeTo(this) }
        ) {
            if (subscriptionHandler.unsubscribe(oldToken)) {
                Timber.d("Unregistered token: $oldToken")
            } else {
                Timber.d("Failed to unregister token: $oldToken")
            }
            appPreferences.pushOldToken = ""
        } else {
            Timber.d("Failed to subscribe token: $oldToken")
        }
    }

    private fun updateToken(token: String) {
        // An unchanged token leaves pushOldToken alone, so a pending migration is not wiped.
        if (token == appPreferences.pushToken)
            return

        appPreferences.pushOldToken = appPreferences.pushToken
        appPreferences.pushToken = token
    }

    private fun updateVersion() {
        if (appPreferences.appOldVersion == appPreferences.appVersion) return

        appPreferences.appOldVersion = appPreferences.appVersion
    }

    fun forceTokenSend(token: String) {
        tokenUseCase(token) { appConfig ->
            when (appConfig.sendToken.allowManual) {
                true -> {
                    registerToken(token)
                }
                false -> Timber.d("sendToken.allowManual is false")
            }
        }
    }

    suspend fun getSubscriptions(): List<PushGroupItemSub> {
        // Registers unconditionally on every call, even when the stored token is already
        // registered.
        registerToken(appPreferences.pushToken)
        return subscriptionHandler.getSubscriptions()
    }

    fun processNewToken(token: String) {
        tokenUseCase(token) { appConfig ->
            if (isShouldSend(
                    token = token,
                    remoteConfig = appConfig
                )
            ) {
                registerToken(token)
            }
        }
    }

    fun processTokenOnLaunch(token: String, callbackCompleted: (() -> Unit)? = null) {
        // callbackCompleted is only invoked inside the launched coroutine, so it never fires when
        // config is missing or the token is empty.
        tokenUseCase(token) { appConfig ->
            if (appPreferences.isFirstTokenUpdateRequest || !appPreferences.isLastUpdateSuccess
                || appConfig.sendToken.eachAppLaunch
                || (appConfig.sendToken.eachAppUpdate
                        && appPreferences.appOldVersion != appPreferences.appVersion)
            ) {
                registerToken(token)
            }
            callbackCompleted?.invoke()
        }
    }

    fun registerCurrentToken() {
        tokenProvider.getToken { token ->
            tokenUseCase(token) {
                registerToken(token)
            }
        }
    }

    /**
     * The token is stored as APNS-registered once the call returns, and the call's result is
     * passed back unchanged.
     */
    suspend fun sendApnsSettings(token: String): Boolean =
        apnsSettings.sentToken(token)
            .also {
                appPreferences.apnsRegisteredToken = token
            }

    fun getPushGroupsList(): List<String> = pushGroupPreferences.pushGroups ?: emptyList()

    suspend fun setSubscriptions(subscriptions: List<String>): Boolean {
        registerTokenIfRequired()
        return subscriptionHandler.subscribeTo(subscriptions)
    }

    suspend fun subscribeSingle(subscription: String): Boolean {
        registerTokenIfRequired()
        return subscriptionHandler.subscribeSingleTo(subscription)
    }

    suspend fun unsubscribeSingle(subscription: String): Boolean {
        registerTokenIfRequired()
        return subscriptionHandler.unsubscribeSingleTo(subscription)
    }

    fun updateTokenIfRequired(token: String?) {
        if (token == null) return

        // This is captured before updateToken replaces pushToken. Inside tokenUseCase, the later
        // updateToken then returns early because the token already matches.
        val previousToken = appPreferences.pushToken
        updateToken(token)

        tokenUseCase(token) { appConfig ->
            if (appPreferences.isFirstTokenUpdateRequest ||
                (appConfig.sendToken.eachChange &&
                        token != previousToken)
            ) {
                Timber.d("Each change")
                registerToken(token)
            }
        }
    }
}

/**
 * This is a suspend function type, so callbacks can call registerToken directly with the stored
 * RemoteConfig.
 */
private typealias UseCaseCallbackAlias = suspend (RemoteConfig) -> Unit
