/*
 * Configures the push library at application start. It passes a config supplier, notification
 * icons, an intent that opens MainActivity and a token provider, then sets the language and
 * subscribes to remote config state. The token provider reads a stored registration id and deletes
 * it on read, so that value is handed over once.
 */
package ch.valneza.disco.misc.appintializers

import android.app.Application
import android.content.Context
import android.content.Intent
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.push.UnityPushApi
import app.init.AppInitializer
import app.init.PushInitObserver
import java.util.Locale

class PushInitializer(
    @JvmField val pushApi: UnityPushApi,
    val configManager: FirebaseConfigManager,
    var firebaseValuesProvider: FirebaseConfigValuesProvider
) : AppInitializer {

    override fun init(application: Application) {
        // NEW_TASK is needed because the intent starts from the application context, and CLEAR_TOP
        // reuses an existing MainActivity.
        val notificationClickIntent =
            Intent(application, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        pushApi.init(
            jsonConfig = { firebaseValuesProvider.getPushLibraryConfig() },
            icon16Up = R.mipmap.ic_launcher,
            icon21Up = R.drawable.ic_silhouette,
            startIntent = notificationClickIntent,
            token = {
                val prefs = application.getSharedPreferences(
                    PREFERENCES_NAME, Context.MODE_PRIVATE
                )
                prefs.getString("registration_id", null)?.also {
                    // apply() writes in the background, and the id read above is still returned.
                    prefs.edit().remove("registration_id").apply()
                }
            },
        )

        // Passes the three-letter ISO 639-2 code, for example "eng" for an English locale.
        pushApi.updateLanguage(Locale.getDefault().isO3Language)

        //firebase: each successful config fetch hands the push library its configuration again
        configManager.fbConfigRepository.getState().observeForever(PushInitObserver(this))
    }

    companion object {
        /**
         * This must match the preferences file that holds "registration_id", or the stored token
         * is never found.
         */
        private const val PREFERENCES_NAME = "TagiPrefernces1"
    }
}
