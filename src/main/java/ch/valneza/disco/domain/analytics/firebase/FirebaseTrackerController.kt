/*
 * Keeps Firebase Analytics user properties in step with the user's identity, login, subscription
 * and app state, and forwards tracking events to the analytics SDK after adding a fixed set of
 * parameters. On construction it writes every property once. It then registers listeners, so that
 * login and logout re-send the user properties and paywall status changes re-send the subscription
 * properties. Each send reads current values from the providers at call time rather than from
 * cached copies. trackEvent copies each non-null model field and any stored campaign value into
 * the event, then passes its name and bundle to IAnalyticsSdk.
 */
package ch.valneza.disco.domain.analytics.firebase

import android.content.Context

import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.domain.usecases.analytics.GoogleAnalyticsTracker
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

import com.melrefen.analytics.IAnalyticsSdk
import com.melrefen.analytics.StatisticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import app.locale.TargetHardcodedValues

@ActivityScope
class FirebaseTrackerController(
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val userStatusProvider: UserStatusProvider,
    private val paywallUserStatusController: PaywallUserStatusController,
    private val targetHardcodedValues: TargetHardcodedValues,
    private val paywallUtils: PaywallUtils,
    private val iAnalyticsSdk: IAnalyticsSdk,
    private val appStatusProvider: AppStatusProvider,
    private val preferenceUtils: UnityPreferenceUtils,
    private val context: Context,
    private val unityBrivetroManager: UnityBrivetroManager,
    private val localAppEventsTracker: LocalAppEventsUtils,
    private val campaignsStorage: FirebaseCampaignParametersStorage,
) {
    /**
     * Checked in trackEvent only after the event has been filled, so when false the passed event
     * is still changed but nothing is sent.
     */
    private val trackingEnabled = true

    /**
     * First read happens inside init, so the Firebase instance is resolved when the controller is
     * built.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    init {
        // These two properties are written only here and are not refreshed by any listener.
        firebaseAnalytics.setUserProperty("media_title", targetHardcodedValues.siteName)
        firebaseAnalytics.setUserProperty("tx_profile_id", unityBrivetroManager.getClientRef())
        sendUserProperties()
        sendSubscriptionProperties()
        // A single snapshot taken at construction; dark_mode and push_status are not updated later
        // by this class.
        val appStatus = appStatusProvider.provideAppStatus()
        firebaseAnalytics.setUserProperty(
            "dark_mode",
            if (appStatus.isDarkModelEnabled) "activate" else "deactivate"
        )
        firebaseAnalytics.setUserProperty(
            "push_status",
            if (appStatus.isPushNotificationsEnabled) "enabled" else "disabled"
        )
        // When no client id is available the property is set to an empty string rather than left
        // unset.
        firebaseAnalytics.setUserProperty("cid", GoogleAnalyticsTracker.getClientId(context) ?: "")
        firebaseAnalytics.setUserProperty(
            "environment",
            when {
                preferenceUtils.isUseStagingApi -> "igr"
                preferenceUtils.isUseDemoApi -> "dev"
                else -> "prod"
            }
        )
        paywallStateListenersUpdater.addListener(object : PaywallStateListener {
            // Properties are re-sent on every login callback whatever the success flag is, so a
            // failed login still rewrites them from current provider state.
            override fun onLogin(sessionId: String, userProfile: UserProfile, success: Boolean) {
                sendUserProperties()
            }

            override fun onLogout(sessionId: String) {
                sendUserProperties()
            }
        })
        // Subscription properties are refreshed whenever the paywall user status controller
        // notifies, separately from the login and logout path above.
        paywallUserStatusController.addListener { sendSubscriptionProperties() }
    }

    /**
     * Mutates the passed event in place; null model fields add no key, so a key set earlier on the
     * event is kept.
     */
    fun trackEvent(
        event: FBTrackingEvent,
        paramsModel: FirebaseEventModel,
    ) {
        paramsModel.event?.let { event.putString("event", it) }
        paramsModel.eventCategory?.let { event.putString("event_category", it) }
        paramsModel.eventAction?.let { event.putString("event_action", it) }
        paramsModel.eventLabel?.let { event.putString("event_label", it) }
        paramsModel.customScreenName?.let { event.putString("custom_screen_name", it) }
        paramsModel.articleId?.let { event.putString("article_id", it) }
        paramsModel.articleTitle?.let { event.putString("article_title", it) }
        paramsModel.articleType?.let { event.putString("article_type", it) }
        paramsModel.category?.let { event.putString("category", it) }
        paramsModel.subcategory?.let { event.putString("subcategory", it) }
        paramsModel.premuim?.let { event.putString("premium", it) }
        paramsModel.articleLength?.let { event.putString("article_length", it) }
        paramsModel.publicationDate?.let { event.putString("publication_date", it) }
        paramsModel.authorName?.let { event.putString("author_name", it) }
        paramsModel.video_duration?.let { event.putString("video_duration", it) }
        paramsModel.video_id?.let { event.putString("video_id", it) }
        paramsModel.video_name?.let { event.putString("video_name", it) }
        paramsModel.video_publication_date?.let { event.putString("video_publication_date", it) }
        paramsModel.video_url?.let { event.putString("video_url", it) }
        paramsModel.tag_id?.let { event.putString("tag_id", it) }
        paramsModel.tag_name?.let { event.putString("tag_name", it) }
        // Campaign values come from shared storage rather than the model, so every event carries
        // whichever campaign values are stored at that moment.
        campaignsStorage.campaignMedium?.let { campaign ->
            event.putString("campaign", campaign)
        }
        campaignsStorage.campaignContent?.let { medium ->
            event.putString("medium", medium)
        }
        campaignsStorage.campaignSource?.let { source ->
            event.putString("source", source)
        }
        // pagetype is always present: a null model value becomes "list".
        event.putString("pagetype", paramsModel.pagetype ?: "list")
        if (!trackingEnabled) {
            return
        }
        // Only the event name and its bundle reach the SDK; the model itself is not passed on.
        iAnalyticsSdk.trackEvent(StatisticsEvent(event.eventName, event.bundle))
    }

    fun sendSubscriptionProperties() {
        val appStatus = appStatusProvider.provideAppStatus()
        // When the user has no in-app subscription the expiration is overwritten with an empty
        // string, clearing any value sent before.
        if (userStatusProvider.isInAppSubscription) {
            firebaseAnalytics.setUserProperty(
                "subscription_expiration",
                userStatusProvider.subscriptionExpiration ?: ""
            )
        } else firebaseAnalytics.setUserProperty("subscription_expiration", "")
        // Both keys carry the same inAppId value.
        firebaseAnalytics.setUserProperty("active_subscription_type", appStatus.inAppId ?: "")
        firebaseAnalytics.setUserProperty("inapp_id", appStatus.inAppId ?: "")
        // Each timestamp goes through toLong before becoming a string, so any fractional part is
        // dropped, for example 12.9 becomes "12". A null value skips the call and leaves the
        // earlier property value in place.
        appStatus.userSubscriptionTime?.let {
            firebaseAnalytics.setUserProperty(
                "inapp_first_subscription",
                it.toLong().toString()
            )
        }
        appStatus.userLastRenewalDate?.let {
            firebaseAnalytics.setUserProperty(
                "inapp_last_renewal",
                it.toLong().toString()
            )
        }
        appStatus.userExpirationDate?.let {
            firebaseAnalytics.setUserProperty(
                "inapp_expiration",
                it.toLong().toString()
            )
        }
        // A null inAppType likewise leaves the previous inapp_type untouched.
        appStatus.inAppType?.let { firebaseAnalytics.setUserProperty("inapp_type", it) }
        // Reads a locally tracked counter and sends its string form on every call.
        firebaseAnalytics.setUserProperty(
            "inapp_non_renewable_count",
            localAppEventsTracker.getParameterForEvent("inapp_non_renewable_count").toString()
        )
    }

    fun sendUserProperties() {
        firebaseAnalytics.setUserProperty("c1_id", paywallUtils.getUserId())
        firebaseAnalytics.setUserProperty(
            "login_status",
            if (userStatusProvider.isUserLoggedIn) "logged_in" else "logged_out"
        )
        firebaseAnalytics.setUserProperty(
            "user_status",
            when {
                // Access takes precedence over login: a logged-out user with in-app access or web
                // subscription is "activated", while a logged-in user without either is
                // "registered".
                userStatusProvider.isHaveInAppAccess || userStatusProvider.isUserWebSubscriber -> "activated"
                userStatusProvider.isUserLoggedIn -> "registered"
                else -> "anonymous"
            }
        )
        // Uses the same condition as "activated" above, so user_status "activated" always pairs
        // with sub_status "subscribed".
        firebaseAnalytics.setUserProperty(
            "sub_status",
            if (userStatusProvider.isHaveInAppAccess || userStatusProvider.isUserWebSubscriber) "subscribed" else "unsubscribed"
        )
    }

    /**
     * Lets other callers set any property directly on the same Firebase instance, bypassing the
     * derived values above.
     */
    fun setUserProperty(property: String, value: String) {
        firebaseAnalytics.setUserProperty(property, value)
    }
}
