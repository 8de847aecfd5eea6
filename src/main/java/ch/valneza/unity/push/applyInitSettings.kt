/*
 * Sets up the push API from the host's settings in one pass. It reads the token supplier first,
 * clears tracking, header and style state, then stores icons, start intent, sender id, flags,
 * device id, staging and language, and then checks the JSON config. A valid config is saved, sends
 * the token for the first time and reports true; an invalid one reports false. Both reports are
 * launched on the given dispatcher, and the token update and tracking save run whatever the config
 * outcome.
 */
package ch.valneza.unity.push

import android.content.Intent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ch.valneza.unity.push.domain.PushTokenHandler
import ch.valneza.unity.push.domain.SendTokenHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun UnityPushApi.applyInitSettings(token: (() -> String?)?,
                                   @DrawableRes icon16Up: Int,
                                   @DrawableRes icon21Up: Int,
                                   startIntent: Intent?,
                                   uriFlags: Int,
                                   hmsSenderId: String,
                                   startActivityName: String,
                                   appUDID: String,
                                   isStaging: Boolean,
                                   language: String?,
                                   @ColorInt notificationIconColor: Int,
                                   jsonConfig: () -> String,
                                   dispatcher: CoroutineDispatcher,
                                   trackingSettings: (() -> String)?,
                                   callback: ((Boolean) -> Unit)?) {

    val pushToken = token?.invoke()
    trackingPrefs.clearTrackingParam()
    trackingPrefs.clearHeaderParam()
    clearStyleSettings()
    setNotificationSmallIcons(icon16Up, icon21Up)
    appPreferences.setStartIntent(startIntent?.toUri(uriFlags))
    appPreferences.setHmsSenderId(hmsSenderId)
    appPreferences.setStartIntentFlags(uriFlags)
    appPreferences.setStartActivityName(startActivityName)
    appPreferences.setPushEnabled(true)
    appPreferences.setAppUDID(appUDID)
    appPreferences.setStaging(isStaging)
    language?.let { appPreferences.setAppLanguage(it) }
    // Only zero or above is applied; a negative value skips the colour call.
    if (notificationIconColor >= 0) {
        setNotificationIconColor(notificationIconColor)
    }
    initLifeCycleOwner()
    // jsonConfig is invoked once; the launched callbacks may run after the token update and
    // tracking save below.
    jsonConfig().let {
        if (configValidator.isConfigValid(it)) {
            appPreferences.saveConfig(it)
            (tokenHandler.get() as SendTokenHandler).sendFirstTime()
            CoroutineScope(dispatcher).launch { onInitSuccess(callback) }
        } else {
            CoroutineScope(dispatcher).launch { onInitFailure(callback) }
        }
    }
    (pushHandler.get() as PushTokenHandler).updateTokenIfRequired(pushToken)
    // This runs after the clears at the top, so earlier tracking values stay gone even when this
    // is null.
    trackingSettings?.let {
        trackingPrefs.save(it.invoke())
    }
}
