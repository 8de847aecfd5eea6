/*
 * Sets up Firebase at app startup through the AndroidX Startup initializer contract. create builds
 * the default FirebaseApp from the resource options, overriding only the sender id when
 * gcmSenderId is set, then sets Remote Config's fetch timeout and its in-app defaults.
 */
package ch.valneza.disco.misc.appintializers.jetpackappstartup

import android.content.Context

import androidx.annotation.Keep

import androidx.startup.Initializer

import ch.valneza.disco.R

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

@Keep
class FirebaseInitializer : Initializer<Any> {

    override fun create(context: Context): Any {

        val senderId = context.getString(R.string.gcmSenderId)
        // An empty gcmSenderId falls back to the options Firebase reads from resources on its own.
        if(senderId.isNullOrEmpty()){
            FirebaseApp.initializeApp(context)
        } else {
            // Rebuild the options from resources with the configured sender id
            FirebaseOptions.fromResource(context)?.let { options ->
               val optionsForFirebaseMessaging = FirebaseOptions.Builder()
                   .setGcmSenderId(senderId)
                   .setApiKey(options.apiKey)
                   .setApplicationId(options.applicationId)
                   .setDatabaseUrl(options.databaseUrl)
                   .setGaTrackingId(options.gaTrackingId)
                   .setProjectId(options.projectId)
                   .setStorageBucket(options.storageBucket)
                   .build()
                // If fromResource returns null, this branch initializes no FirebaseApp.
                FirebaseApp.initializeApp(context, optionsForFirebaseMessaging)
            }
        }

        // Remote Config is reached only after the default app is initialized above.
        with(FirebaseRemoteConfig.getInstance()) {

            // 15 * 60 gives a 900-second fetch timeout.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(15 * 60)
                .build()
            setConfigSettingsAsync(configSettings)
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        return Any()
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
