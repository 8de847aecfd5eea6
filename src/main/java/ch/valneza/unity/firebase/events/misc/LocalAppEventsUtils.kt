/*
 * Supplies the values that are bound into predicate expressions and manages the per-place message
 * sets. getParameterForEvent maps each event name to a string from AppStatusProvider, the package
 * manager, the clock or LocalEventsPreferences. The two getAllParameters methods join those values
 * into a newline-separated string and a comma-separated string. addObjectToMap and
 * clearDisplayedMessages build and prune the place-to-message map that ExpressionUtils searches.
 * isAlertDisplayParamsConditionMeet applies the impression and frequency limits taken from the
 * message config.
 */
package ch.valneza.unity.firebase.events.misc

import android.content.Context
import android.os.Build

import ch.valneza.unity.firebase.events.config.LocalAppEvents
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider
import ch.valneza.unity.firebase.events.model.AlertParameters
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject

import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalAppEventsUtils(
    val firebaseRemoteConfigPreferences: FirebaseRemoteConfigPreferences,
    val localEventsPreferences: LocalEventsPreferences,
    val appStatusProvider: AppStatusProvider,
    val context: Context
) {
     val DATE_FORMAT = "yyyyMMdd"
     val WEEK = 7
     val MONTH = 30
     val YEAR_IN_SECONDS = 60 * 60 * 24 * 365

    /**
     * Adds the object to the set of each non-empty supported event name and creates a set the
     * first time a name is seen. The contains check depends on FirebaseKeyMessageObject equality,
     * so an equal object is never added twice to the same place. An object without a message or
     * without supportedEvents adds nothing.
     */
    fun addObjectToMap(placesToShow: MutableMap<String, LinkedHashSet<FirebaseKeyMessageObject>?>,
                       firebaseKeyMessageObject: FirebaseKeyMessageObject) {
        firebaseKeyMessageObject.firebaseConfigMessage?.supportedEvents?.forEach { event ->
            if (!event.isNullOrEmpty()) {
                val setForPlace: LinkedHashSet<FirebaseKeyMessageObject>?
                if (placesToShow.containsKey(event)) {
                    setForPlace = placesToShow[event]!!
                } else {
                    setForPlace = LinkedHashSet()
                    placesToShow[event] = setForPlace
                }
                if (!setForPlace.contains(firebaseKeyMessageObject)) {
                    Timber.d("add to Map $event ${firebaseKeyMessageObject.key}")
                    setForPlace.add(firebaseKeyMessageObject)
                }
            }
        }
    }

    /**
     * Removes from every set the objects whose key is already stored in
     * FirebaseRemoteConfigPreferences, and skips null sets. Place keys stay in the map even when
     * their sets become empty.
     */
    fun clearDisplayedMessages(placesToShow: Map<String, LinkedHashSet<FirebaseKeyMessageObject>?>) {
        for ((_, value) in placesToShow) {
            value?:continue
            val iterator = value.iterator()
            while (iterator.hasNext()) {
                val objectInSet = iterator.next()
                if (firebaseRemoteConfigPreferences.contains(objectInSet.key)) {
                    iterator.remove()
                }
            }
        }
    }

    fun getAllParametersString(): String {
        return LocalAppEvents.events.fold(String()) { acc, event ->
           acc + "$event = ${getParameterForEvent(event)}" + "\n"
        }
    }

    /**
     * Example: events a and b with values 1 and 0 give "a=1,b=0,gps_subscription_time=" followed
     * by the subscription time. A null value is written as "null".
     */
    fun getAllParametersValue(): String {
        val string =  LocalAppEvents.events.fold(String()) { acc, event ->
            acc + "$event=${getParameterForEvent(event)}" + ","
        }
        return "${string}gps_subscription_time=" + appStatusProvider.provideAppStatus().userSubscriptionTime + ""
        }

    /**
     * Each call fetches the app status once. Names not listed fall back to an Int from
     * LocalEventsPreferences, with 0 as the default.
     */
    fun getParameterForEvent(event: String): String? {
        val appStatus = appStatusProvider.provideAppStatus()

        return when(event) {
            "location_permission_level"               -> convertPermissionsStatusToValue()
            "app_version_code"                        -> getAppVersionCode()
            "login"                                   -> appStatus.isUserLoggedIn.toString()
            "date"                                    -> getUnixTimeInSeconds().toString()
            "push_subscribed"                         -> appStatus.isPushSubscribed.toString()
            "push_status"                             -> if (!appStatus.isPushNotificationsEnabled) "0" else "1"
            "count_app_opened_last_week"              -> getCountForPeriod(localEventsPreferences.appOpenedPerDay, WEEK).toString()
            "count_app_opened_last_month"             -> getCountForPeriod(localEventsPreferences.appOpenedPerDay, MONTH).toString()
            "testerOnly"                              -> if (!appStatus.isTestUser) "0" else "1"
            "install_date", "lastOpen_date"           -> {
                // -1 marks a missing timestamp. In that case null is returned, so buildExpression
                // leaves install_date and lastOpen_date unbound.
                val time = localEventsPreferences.getLong(event, -1)
                if (time != -1L) {
                    return localEventsPreferences.getLong(event, -1).toString()
                }
                return null
            }
            "inapp_id"                                -> "\"${appStatus.inAppId}\""
            "inapp_type"                              -> "\"${appStatus.inAppType}\""
            "inapp_last_renewal"                      -> appStatus.userLastRenewalDate?.toString()
            "inapp_expiration"                        -> appStatus.userExpirationDate?.toString()
            "inapp_first_subscription"                -> appStatus.userLastRenewalDate?.toString()
            else -> localEventsPreferences.getInt(event, 0).toString()
        }
    }

    /**
     * "2" means permission was asked for and denied, and "4" means it was granted. Every other
     * case gives "0", including not asked yet and a null enabled flag.
     */
    private fun convertPermissionsStatusToValue(): String {
        val appParameters = appStatusProvider.provideAppStatus()
        return when {
            (appParameters.isGPSPermissionEnabled == false && appParameters.isGPSPermissionAsked) -> "2"
            (appParameters.isGPSPermissionEnabled == true) -> "4"
            else -> "0"
        }
    }

    private fun getAppVersionCode(): String {
        // longVersionCode is read from API level P upward; older levels use the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        else
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    }

    fun getUnixTimeInSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    private fun isMaxExpressionsConditionMeet(maxImpressions: Int, params: AlertParameters): Boolean {
        // A limit of 0 means unlimited. With a limit of 3, a displayedCount of 2 passes and a
        // displayedCount of 3 fails.
        return (maxImpressions == 0 || params.displayedCount < maxImpressions)
    }

    private fun isMinFrequencyConditionMeet(minFrequency: Int, params: AlertParameters): Boolean {
        val now = System.currentTimeMillis()
        // minFrequency is in hours and is converted to milliseconds. For example, 24 requires more
        // than 86,400,000 ms since the last display.
        val allowDisplay = (now - params.lastDisplayedTimestamp) > (minFrequency * 60L * 60 * 1000)
        return allowDisplay
    }


    /**
     * Sums the values of the last period keys in the map's iteration order, so the result depends
     * on how the map orders its keys. Example: ten keys with value 1 each and a period of 7 give
     * 7. A null or empty map gives 0.
     */
    fun getCountForPeriod(map: Map<String, Int>?, period: Int): Int {
        var counter = 0
        if (map?.isNotEmpty() == true) {
            val mapEntryKeys = ArrayList(map.keys)
            mapEntryKeys.reverse()
            mapEntryKeys.forEachIndexed { index, keyDate -> if (index < period) counter += map[keyDate]!!  }
        }
        return counter
    }

    /**
     * Formats today's date with DATE_FORMAT in the default locale, giving eight digits in year,
     * month, day order.
     */
    fun getCurrentDateString(): String {
        val format = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return format.format(Date())
    }

    fun isAlertDisplayParamsConditionMeet(keyMessageObject: FirebaseKeyMessageObject,
                                              params: AlertParameters): Boolean {
        // A value that does not parse as an Int is treated as not set.
        val maxImpressions = keyMessageObject.firebaseConfigMessage?.maxImpressions?.toIntOrNull()
        val minFrequency = keyMessageObject.firebaseConfigMessage?.minFrequency?.toIntOrNull()

        // When both limits are set, both must pass. When neither is set, display is refused.
        if (maxImpressions !=null && minFrequency != null) {
            return (isMaxExpressionsConditionMeet(maxImpressions, params)
                    && isMinFrequencyConditionMeet(minFrequency, params))
        } else if (maxImpressions != null) {
            return isMaxExpressionsConditionMeet(maxImpressions, params)
        } else if (minFrequency != null) {
            return isMinFrequencyConditionMeet(minFrequency, params)
        } else {
            return false
        }
    }
}
