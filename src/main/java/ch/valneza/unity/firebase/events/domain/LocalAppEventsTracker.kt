/*
 * Records app events such as opens, purchases, login changes and push changes, then checks which
 * remote-config alert messages should be shown. Each message's predicate is built and evaluated by
 * ExpressionUtils. The first matching message is displayed. A message whose supported events leave
 * out the current place is parked in placesToShow instead, and is shown later when setCurrentPlace
 * or a later check finds it for a place. The message list is rebuilt from "showAlertConfig" keys
 * at construction and after each config load. Provider messages are merged in before every check,
 * and keys stored in firebaseRemoteConfigPreferences are skipped when filtering.
 */
package ch.valneza.unity.firebase.events.domain

import android.os.Build
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.domain.permission.PermissionManager
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.firebase.events.misc.ExpressionUtils
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.firebase.events.model.FirebaseConfigMessage
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

@ActivityScope
class LocalAppEventsTracker(
    private val firebaseConfigManager: FirebaseConfigManager,
    private val remoteConfig: FirebaseRemoteConfig,
    private val localConfigMessagesProvider: LocalConfigMessagesProvider,
    private val alertManager: FirebaseAlertManager,
    private val firebaseRemoteConfigPreferences: FirebaseRemoteConfigPreferences,
    private val localEventsPreferences: LocalEventsPreferences,
    private val objectToStringConverter: ObjectToStringConverter,
    private val expressionUtils: ExpressionUtils,
    private val localAppEventsUtils: LocalAppEventsUtils,
    private val unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
    private val localConfigMessagesPreferences: LocalConfigMessagesPreferences,
    private val unityDomainPermissionManager: PermissionManager,
) {
    /**
     * Provider messages not yet in the list are appended on every check, and the list is cleared only in
     * updateFirebaseKeyMessageObjects.
     */
    private val firebaseKeyMessages: MutableList<FirebaseKeyMessageObject> = ArrayList()

    /**
     * Holds messages whose predicate was true but which were not shown, filled through
     * addObjectToMap and emptied by clearDisplayedMessages after any display.
     */
    private val placesToShow: MutableMap<String, LinkedHashSet<FirebaseKeyMessageObject>?> = HashMap()

    /**
     * When a message's stored display params meet their condition, its key is removed from the
     * preferences. That lets isKeyMessageObjectActual select the message again.
     */
    private fun checkAlertsDisplayParams() {
        firebaseKeyMessages.addAll(localConfigMessagesProvider.messages.filter { it !in firebaseKeyMessages })

        for (messageObject in firebaseKeyMessages) {
            val params = firebaseRemoteConfigPreferences.getDisplayedAlertParams(messageObject.key)
                ?: continue

            if (localAppEventsUtils.isAlertDisplayParamsConditionMeet(messageObject, params)) {
                firebaseRemoteConfigPreferences.removeValue(messageObject.key, false)
            }
        }
    }

    /**
     * Passing "" as key selects every message with a non-empty predicate, because any string
     * contains "". If alertWasDeleted is true, the place search runs with display suppressed, so
     * every true predicate is queued rather than shown.
     */
    private fun checkEvents(key: String, currentPlace: String = "", alertWasDeleted: Boolean = false) {
        firebaseKeyMessages.addAll(localConfigMessagesProvider.messages.filter { it !in firebaseKeyMessages })

        if (firebaseKeyMessages.isEmpty()) {
            return
        }

        val localArr = firebaseKeyMessages.filter { it.isKeyMessageObjectActual(key) }

        checkExpressions(localArr, currentPlace, searchEventsForPlace(currentPlace, alertWasDeleted) || alertWasDeleted)
    }

    /**
     * Shows a queued message for this place, if one is found.
     */
    fun setCurrentPlace(placeName: String) {
        searchEventsForPlace(placeName)
    }

    /**
     * After one alert has been shown, or if one was already shown, each further true message is
     * queued in placesToShow. proceedExpression returns false when it parks a message, so a later
     * message in the list can still be displayed.
     */
    private fun checkExpressions(localArray: List<FirebaseKeyMessageObject>?, currentPlace: String, isAlertAlreadyShown: Boolean) {
        if (localArray.isNullOrEmpty()) {
            return
        }

        var isAlertShown = isAlertAlreadyShown

        for (obj in localArray) {
            Timber.d("check 2 ${obj.key}")
            val expressionStr = expressionUtils.buildExpression(obj.firebaseConfigMessage.predicate)

            val isExpressionTrue = expressionUtils.evaluateExpression(expressionStr)

            if (isExpressionTrue) {
                Timber.d("expression $expressionStr true")

                if (!isAlertShown) {
                    isAlertShown = proceedExpression(obj, currentPlace)
                } else {
                    localAppEventsUtils.addObjectToMap(placesToShow, obj)
                }
            } else {
                Timber.d("expression $expressionStr false")
            }
        }
    }

    /**
     * If a dialog is already showing, nothing is shown or recorded. Otherwise the key is recorded
     * and every pending message is cleared.
     */
    private fun display(keyMessageObject: FirebaseKeyMessageObject) {
        if (alertManager.isShowing()) return
        Timber.d("display for key  ${keyMessageObject.key}")
        alertManager.showDialog(keyMessageObject)
        firebaseRemoteConfigPreferences.addDisplayedKey(keyMessageObject.key)
        localAppEventsUtils.clearDisplayedMessages(placesToShow)
    }

    /**
     * Returns true, and queues the message, only when supportedEvents is non-empty and no
     * non-empty entry equals currentPlace. For example, ["home"] with place "" is queued, while a
     * null or empty list returns false so the message is displayed now.
     */
    private fun isCustomNotificationFirebaseObject(keyMessageObject: FirebaseKeyMessageObject, currentPlace: String): Boolean {
        val supportedEvents = keyMessageObject.firebaseConfigMessage?.supportedEvents ?: return false

        if (supportedEvents.isNotEmpty()) {
            for (event in supportedEvents) {
                if (event.isNullOrEmpty()) continue

                if (event == currentPlace) {
                    return false
                }
            }

            localAppEventsUtils.addObjectToMap(placesToShow, keyMessageObject)
            return true
        }

        return false
    }
    /**
     * A null firebaseConfigMessage counts as not actual. Otherwise the predicate must mention the
     * key, and the message key must not already be stored in the preferences.
     */
    private fun FirebaseKeyMessageObject.isKeyMessageObjectActual(key: String) = firebaseConfigMessage?.run {
        !predicate.isNullOrEmpty() && predicate.contains(key) && !firebaseRemoteConfigPreferences.contains(this@isKeyMessageObjectActual.key)
    } ?: false

    /**
     * Returns false when either the configured delay or the last prompt time is missing. With a
     * 3-day delay, 3 × 86,400,000 = 259,200,000 ms is added to the stored timestamp, and the 24L
     * keeps the product in Long.
     */
    private fun isLocationPromptRepeatTimeExpired(): Boolean {
        val locationAlertDelayDays = unityFBConfigValuesProvider.locationPermissionConfig?.locationAlertDelayDays?.toInt() ?: return false
        val lastAlertShowingDate = localConfigMessagesPreferences.getLocationPermissionPromptTimestamp()?.toLong() ?: return false
        val futureDate = lastAlertShowingDate + (locationAlertDelayDays * 24L * 60 * 60 * 1000)

        return System.currentTimeMillis() > futureDate
    }

    private fun proceedExpression(obj: FirebaseKeyMessageObject, currentPlace: String): Boolean {

        return if (!isCustomNotificationFirebaseObject(obj, currentPlace)) {
            display(obj)
            true
        } else {
            false
        }

    }


    /**
     * Removing the stored key makes the location alert eligible for selection again. The version
     * check limits this to Android 11 (API 30) and above.
     */
    private fun removeLocationAlertConfigIfNeeded() {
        // we need this check for cases when user returns to app without needed location permission
        if (firebaseRemoteConfigPreferences.contains(LOCATION_ALERT_KEY)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && !unityDomainPermissionManager.isLocationPermissionEnabled()
            && localConfigMessagesPreferences.getLastLocationPermissionGrantResult()
            && isLocationPromptRepeatTimeExpired()
        ) {
            firebaseRemoteConfigPreferences.removeValue(LOCATION_ALERT_KEY)
        }
    }
    /**
     * @return whether message was displayed or not
     */
    private fun searchEventsForPlace(currentPlace: String, preventDisplaying: Boolean = false): Boolean {
        // A found message is still reported as not displayed when preventDisplaying is true.
        val keyMessageObject = expressionUtils.searchEventsForPlace(placesToShow, currentPlace)

        if (keyMessageObject != null && !preventDisplaying) {
            display(keyMessageObject)
            return true
        }

        return false
    }

    /**
     * The value is seconds since the epoch, stored under date + "_L" by setLong.
     */
    private fun setDate(date: String) {
        val timeSinceEpochInSeconds =  localAppEventsUtils.getUnixTimeInSeconds()
        localEventsPreferences.setLong(date, timeSinceEpochInSeconds)
    }

    /**
     * install_date is written only once, with -1 marking that it is absent. Counters and dates are
     * stored before the checks run, so the checks see this open already counted.
     */
    private fun setDateAndCheckAlertParams() {
        val time = localEventsPreferences.getLong("install_date", -1L)
        if (time == -1L) {
            setDate("install_date")
        }
        setDate("lastOpen_date")
        localEventsPreferences.increaseAppOpenCountPerDay(localAppEventsUtils.getCurrentDateString())

        removeLocationAlertConfigIfNeeded()
        checkAlertsDisplayParams()
        checkEvents("")
    }

    /**
     * Clearing also drops the provider messages until the next check merges them back in. Each
     * remote value is parsed into a FirebaseConfigMessage and tagged with its key.
     */
    private fun updateFirebaseKeyMessageObjects() {
        val keys = remoteConfig.getKeysByPrefix("showAlertConfig")
        firebaseKeyMessages.clear()

        if (keys.isNotEmpty()) {
            for (key in keys) {
                val obj = FirebaseKeyMessageObject()
                val str = remoteConfig.getString(key)
                obj.firebaseConfigMessage = objectToStringConverter.fromString(str, FirebaseConfigMessage::class.java)
                obj.key = key
                firebaseKeyMessages.add(obj)
            }
        }
        Timber.d("print items size ${firebaseKeyMessages.size}")
    }

    init {
        // The list is built right away, so checks work before the listener fires, and it is
        // rebuilt on each finished config load.
        updateFirebaseKeyMessageObjects()

        firebaseConfigManager.addListenerAndNotifyIfLoaded(object : FirebaseConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                Timber.d("onLoadingFinished updateFirebaseKeyMessageObjects")
                updateFirebaseKeyMessageObjects()
            }
        })
    }

    fun onAppOpen() {
        localEventsPreferences.increase("app_open")
        setDateAndCheckAlertParams()
    }

    fun onAppOpenAfterUpdate() {
        localEventsPreferences.increase("app_open_after_update")
        setDateAndCheckAlertParams()
    }

    fun onBoughtSubscription() {

    }

    /**
     * Checks once with the counter's key inside trackCountableEvent, then again with "", which
     * selects every message that has a non-empty predicate.
     */
    fun onBoughtInAppPurchase() {
        trackCountableEvent("inapp_non_renewable_count")
        checkEvents("")
    }

    fun onLoginStatusChanged() {
        // No counter is increased here; only messages whose predicate mentions "login" are
        // checked.
        checkEvents("login")
    }

    fun trackCountableEvent(event: String) {
        localEventsPreferences.increase(event)
        checkEvents(event)
    }

    fun onPushSubscriptionStatusChanged() {
        Timber.d("onPushSubscriptionStatusChanged")
        checkEvents("")
    }

    fun onDeleteAlert() {
        // The check runs without showing a new alert, so every matching message is queued for a
        // later place.
        checkEvents("", alertWasDeleted = true)
    }

    companion object {
        /**
         * LOCATION_ALERT_KEY is removed by removeLocationAlertConfigIfNeeded when the location
         * permission is still missing after the repeat delay.
         */
        const val LOCATION_ALERT_KEY = "showAlertConfig_Location"
    }
}
