/*
 * Public entry point of the push library. Constructing it builds a Dagger component and injects
 * the collaborators. After that, each public call either writes a preference on the caller's
 * thread or launches work on an IO-dispatched scope. Results come back through callbacks posted to
 * a dispatcher the caller picks, main by default. Subscription calls first read the persisted
 * initialized flag and answer false or an empty list when it is unset. Both init and
 * updateConfiguration hand their arguments to initJob on the IO scope.
 */
package ch.valneza.unity.push

import android.content.Context
import android.content.Intent
import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.local.TrackingPreferenceUtils
import ch.valneza.unity.push.di.components.local.DaggerPushComponents
import ch.valneza.unity.push.di.modules.local.MainModule
import ch.valneza.unity.push.domain.PushTokenHandler
import ch.valneza.unity.push.domain.SendTokenHandler
import ch.valneza.unity.push.domain.utils.ConfigValidator
import ch.valneza.unity.push.domain.validator.CheckNotification
import ch.valneza.unity.push.model.PushGroupItemSub
import ch.valneza.unity.push.service.PushLiveCycleHandler
import ch.valneza.unity.push.service.PushMessagingService
import ch.valneza.unity.push.ui.dialog.IntentHelper
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@Suppress("UNUSED")
class UnityPushApi(context: Context) {
    @Inject
    internal lateinit var configValidator: ConfigValidator

    /**
     * Wrapped in dagger Lazy, so the helper is only created on the first get() call, not at
     * injection time.
     */
    @Inject
    internal lateinit var dialogHelper: Lazy<IntentHelper>

    @Inject
    internal lateinit var lifecycleHandler: Lazy<PushLiveCycleHandler>

    @Inject
    internal lateinit var playServicesCheck: Lazy<CheckNotification>

    @Inject
    lateinit var pushDispatchers: PushDispatchers

    @Inject
    internal lateinit var pushHandler: Lazy<PushTokenHandler>

    @Inject
    internal lateinit var tokenHandler: Lazy<SendTokenHandler>

    @Inject
    lateinit var appPreferences: PushPreferenceUtils

    @Inject
    internal lateinit var trackingPrefs: TrackingPreferenceUtils

    /**
     * Both scopes are lazy because pushDispatchers is lateinit and is only set by injectTo in the
     * init block below. An eager initializer here would run before that block and read an
     * uninitialized property.
     */
    private val coroutineScope by lazy { CoroutineScope(pushDispatchers.io) }
    private val coroutineMainScope by lazy { CoroutineScope(pushDispatchers.main) }

    /**
     * Read from preferences on every access, so it reflects the stored flag at call time rather
     * than a cached value.
     */
    private val isInitialized
        get() = appPreferences.initialized

    init {
        PushMessagingService()
        // Must run during construction: every @Inject field is lateinit, and any public call
        // before injectTo would throw.
        val inj = DaggerPushComponents.builder()
            .mainModule(MainModule(context))
            .build()
        inj.injectTo(this)
    }

    internal fun initLifeCycleOwner() {
        // Registration is launched on the main-dispatcher scope, with the lifecycle handler itself
        // passed as the argument.
        lifecycleHandler.get().run { coroutineMainScope.launch { registerLifeCycleOwner(this@run) } }
    }

    fun init(
        jsonConfig: () -> String,
        icon16Up: Int,
        icon21Up: Int,
        appUDID: String? = null,
        token: (() -> String?)? = null,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null,
        isStaging: Boolean = false,
        notificationIconColor: Int = -1,
        language: String? = null,
        trackingSettings: (() -> String)? = null,
        startActivityName: String? = null,
        startIntent: Intent? = null,
        uriFlags: Int = 0,
        hmsSenderId: String? = null
    ) {
        // Returns immediately; initialization runs on the IO scope, and the caller's dispatcher
        // and callback are forwarded so the outcome is reported there.
        coroutineScope.launch {
            initJob(
                token,
                jsonConfig,
                icon16Up,
                icon21Up,
                coroutineScope,
                appUDID,
                language,
                trackingSettings,
                startActivityName,
                startIntent,
                uriFlags,
                hmsSenderId,
                dispatcher,
                callback,
                isStaging,
                notificationIconColor
            )

        }
    }

    fun updateConfiguration(jsonConfig: () -> String) {
        coroutineScope.launch {
            // Only the config supplier and the IO scope are passed; every other init argument is
            // null, including icons, token, dispatcher and callback.
            initJob(
                null,
                jsonConfig,
                null,
                null,
                coroutineScope,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    fun updateLanguage(language: String) {
        coroutineScope.launch {
            // Stored asynchronously, so a read right after this returns may still see the old
            // language.
            appPreferences.setAppLanguage(language)
        }
    }

    /**
     * Evaluated synchronously on the caller's thread and, unlike the subscription calls, not gated
     * by isInitialized.
     */
    val subscribedPushGroupsList: List<String>
        get() = pushHandler.get().getPushGroupsList()

    fun sendToken(token: String) {
        coroutineScope.launch {
            pushHandler.get().forceTokenSend(token)
        }
    }

    fun subscribeSingle(
        subscription: String,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // e delivers the callback on the caller's dispatcher while the network work runs on the IO
        // scope. When not initialized, a non-null callback gets false; a null callback is simply
        // skipped.
        CoroutineScope(dispatcher).let { e ->
            if (isInitialized) coroutineScope.launch {
                val res = pushHandler.get().subscribeSingle(subscription)
                callback?.let { _ -> e.launch { callback(res) } }
            } else {
                Timber.d("Unity Push Api not initialized")
                e.launch { callback?.invoke(false) }
            }
        }
    }

    fun unsubscribeSingle(
        subscription: String,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Same flow as subscribeSingle: work on the IO scope, result or false delivered through e.
        CoroutineScope(dispatcher).let { e ->
            if (isInitialized) coroutineScope.launch {
                val res = pushHandler.get().unsubscribeSingle(subscription)
                callback?.let { _ -> e.launch { callback(res) } }
            } else {
                Timber.d("Unity Push Api not initialized")
                e.launch { callback?.invoke(false) }
            }
        }
    }

    fun setSubscriptions(
        subscriptions: List<String>,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // The whole list is passed to setSubscriptions in one call, and its single Boolean result
        // is what reaches the callback.
        CoroutineScope(dispatcher).let { e ->
            if (isInitialized) coroutineScope.launch {
                val res = pushHandler.get().setSubscriptions(subscriptions)
                callback?.let { _ -> e.launch { callback(res) } }
            } else {
                Timber.d("Unity Push Api not initialized")
                e.launch { callback?.invoke(false) }
            }
        }
    }

    fun requestAllSubscriptionsList(
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: (List<PushGroupItemSub>) -> Unit
    ) {
        // Unlike requestAllSubscriptionsGroups, the empty list is delivered synchronously on the
        // caller's thread, not posted to the dispatcher.
        if (!isInitialized) {
            Timber.d("Unity Push Api not initialized")
            callback(listOf())
            return
        }
        coroutineScope.launch {
            pushHandler.get().getSubscriptions()
                .let { list ->
                    CoroutineScope(dispatcher)
                        .launch { callback(list) }
                }
        }
    }

    fun sendApnsSettings(
        token: String,
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Same gating and delivery pattern as the subscription calls.
        CoroutineScope(dispatcher).let { e ->
            if (isInitialized)
                coroutineScope.launch {
                    val res = pushHandler.get().sendApnsSettings(token)
                    callback?.let { _ -> e.launch { callback(res) } }
                } else {
                Timber.d("Unity Push Api not initialized")
                e.launch { callback?.invoke(false) }
            }
        }
    }

    //region Tracking Updates
    fun addStaticTrackingParam(key: String, value: String) {
        coroutineScope.launch {
            trackingPrefs.addTrackingParam(key, value)
        }
    }

    fun removeStaticTrackingParam(key: String) {
        coroutineScope.launch {
            trackingPrefs.removeTrackingParam(key)
        }
    }

    fun clearStaticTrackingParams() {
        coroutineScope.launch {
            trackingPrefs.clearTrackingParam()
        }
    }

    fun addHeaderTrackingParam(key: String, value: String) {
        coroutineScope.launch {
            trackingPrefs.addHeaderParam(key, value)
        }
    }

    fun removeHeaderTrackingParam(key: String) {
        coroutineScope.launch {
            trackingPrefs.removeHeaderParam(key)
        }
    }

    fun clearHeaderTrackingParams() {
        coroutineScope.launch {
            trackingPrefs.clearHeaderParam()
        }
    }

    /**
     * with this we can replace all tracking params at once
     *
     */
    fun setTrackingSettings(json: () -> String) {
        // The supplier is invoked on the IO scope, not on the caller's thread.
        coroutineScope.launch { trackingPrefs.save(json.invoke()) }
    }
    //endregion

    fun setNotificationTitleColor(titleColor: Int) = appPreferences.setTitleColor(titleColor)
    /**
     * These style setters write preferences synchronously on the caller's thread, without
     * launching.
     */
    fun setNotificationTextColor(textColor: Int) = appPreferences.setTextColor(textColor)
    fun setNotificationIconColor(iconColor: Int) = appPreferences.setIconColor(iconColor)
    fun setNotificationBigIcon(iconBig: Int) = appPreferences.setIconBig(iconBig)

    /**
     * Set icons depending on sdk version
     */
    internal fun setNotificationSmallIcons(icon16Up: Int, icon21Up: Int) {
        appPreferences.setIcon16(icon16Up)
        appPreferences.setIcon21(icon21Up)
    }

    internal fun clearStyleSettings() {
        // Resets the big icon, icon color and text color to 0; title color and small icons are
        // left unchanged.
        setNotificationBigIcon(0)
        setNotificationIconColor(0)
        setNotificationTextColor(0)
    }

    fun provideSettingsIntent(): Intent = dialogHelper.get().getSettingsIntent()
    /**
     * Creates the notification checker on first use through Lazy.get().
     */
    fun areNotificationsEnabled(): Boolean = playServicesCheck.get().areNotificationsEnabled()

    // additional settings
    fun setNotificationSound(on: Boolean) = appPreferences.setNotificationSound(on)

    fun setNotificationVibration(on: Boolean) = appPreferences.setNotificationVibration(on)

    fun requestAllSubscriptionsGroups(
        dispatcher: CoroutineDispatcher = pushDispatchers.main,
        callback: (List<List<PushGroupItemSub>>) -> Unit
    ) {
        if (!isInitialized) {
            Timber.d("Unity Push Api not initialized")
            CoroutineScope(dispatcher)
                .launch { callback(listOf()) }
        } else coroutineScope.launch {

            // Config is read once, then used to look up each item's default flag.
            val config = appPreferences.config
            val subscribed = pushHandler.get().getSubscriptions()
            // Seeded with one empty group, so list.last() always exists when the first item
            // arrives.
            val list = mutableListOf(mutableListOf<PushGroupItemSub>())

            subscribed.forEach { s ->
                // split into groups
                if (s.type == "separator") {
                    // A separator opens a new group only if the current group has items and the
                    // separator's label is non-empty; otherwise it is dropped. For [A, sep "x",
                    // sep "y", B], "x" opens group two, "y" finds it empty, and B joins it, giving
                    // [[A],[B]]. A sep with an empty label never splits: [A, sep "", B] gives
                    // [[A,B]].
                    if (list.last().count() > 0 && s.label.isNotEmpty())
                        list.add(mutableListOf())
                } else {
                    val pGroup = config?.pushGroups?.firstOrNull { it.name == s.name }
                    // Mutates the returned item. default comes from the config push group with the
                    // same name, or false when config is null or no name matches.
                    s.default = pGroup?.default ?: false
                    list.last().add(s)
                }
            }

            // Drops empty groups, which can only be the seed group when no items come first or the
            // group opened by a trailing separator. For example, [[A],[]] becomes [[A]].
            val gList = list.filter { it.count() > 0 }.toList()

            // The grouped result is posted to the caller's dispatcher, matching the
            // not-initialized branch.
            CoroutineScope(dispatcher).launch { callback(gList) }
        }
    }
}
