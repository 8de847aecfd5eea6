/*
 * Supplies Firebase Remote Config and wraps it in UnityFBConfigValuesProvider together with the
 * converter, SDK config and preferences. provideFirebaseRemoteConfig must therefore run before
 * getUnityFBConfigProvider.
 */
package ch.valneza.unitysdk.di.modules

import android.app.Application

import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Firbase related objects
 */

object UnityFirebaseModule {

    fun getUnityFBConfigProvider(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        objectToStringConverter: ObjectToStringConverter,
        unityDataConfig: UnityDataConfig,
        preferenceUtils: UnityPreferenceUtils
    ): UnityFBConfigValuesProvider =
        UnityFBConfigValuesProvider(
            objectToStringConverter,
            firebaseRemoteConfig,
            unityDataConfig,
            preferenceUtils
        )

    fun provideFirebaseRemoteConfig(application: Application): FirebaseRemoteConfig {
        var firebaseRemoteConfig: FirebaseRemoteConfig
        // getInstance throws IllegalStateException when no default FirebaseApp exists. The catch
        // initializes one from the application and then retries.
        try {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        } catch (e: IllegalStateException) {
            // Initialize the default FirebaseApp and retry
            try {
                FirebaseApp.initializeApp(application)
            } catch (e1: IllegalStateException) {
                // An initialization failure is only printed. The retry below is not guarded, so
                // its exception reaches the caller.
                e1.printStackTrace()
            }
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        }
        return firebaseRemoteConfig
    }

}
