package ch.valneza.unity.push

import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import ch.valneza.unity.push.updateConfiguration as applyConfiguration

/**
 * The work of [UnityPushApi.init] and [UnityPushApi.updateConfiguration], run on the io scope.
 * A call without icons only refreshes the config; a full call applies every init setting.
 */
internal fun UnityPushApi.initJob(
    token: (() -> String?)?,
    jsonConfig: () -> String,
    icon16Up: Int?,
    icon21Up: Int?,
    scope: CoroutineScope,
    appUDID: String?,
    language: String?,
    trackingSettings: (() -> String)?,
    startActivityName: String?,
    startIntent: Intent?,
    uriFlags: Int?,
    hmsSenderId: String?,
    dispatcher: CoroutineDispatcher?,
    callback: ((Boolean) -> Unit)?,
    isStaging: Boolean?,
    notificationIconColor: Int?
) {
    if (icon16Up == null || icon21Up == null) {
        applyConfiguration(jsonConfig)
        return
    }
    applyInitSettings(
        token = token,
        icon16Up = icon16Up,
        icon21Up = icon21Up,
        startIntent = startIntent,
        uriFlags = uriFlags ?: 0,
        hmsSenderId = hmsSenderId ?: "",
        startActivityName = startActivityName ?: "",
        appUDID = appUDID ?: "",
        isStaging = isStaging ?: false,
        language = language,
        notificationIconColor = notificationIconColor ?: -1,
        jsonConfig = jsonConfig,
        dispatcher = dispatcher ?: pushDispatchers.main,
        trackingSettings = trackingSettings,
        callback = callback
    )
}
