/*
 * Fetches Firebase Remote Config, activates it, and reports progress as LOADING, then SUCCESS or
 * ERROR, through one LiveData. Observe getState before calling fetchConfig to see every
 * transition.
 */
package ch.valneza.unitysdk.data.remote.firebase

import androidx.lifecycle.MutableLiveData

import ch.valneza.unity.sdk.model.data.Status

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class UnityFBConfigRepository(private val remoteConfig: FirebaseRemoteConfig) {

    private val remoteConfigState = MutableLiveData<Status>()

    fun getState(): MutableLiveData<Status> {
        return remoteConfigState
    }

    fun fetchConfig() {
        remoteConfigState.value = Status.LOADING
        // A configured nonzero minimum interval, for example 3600, is replaced by 900 seconds;
        // zero stays zero, so every fetch goes to the backend.
        val cacheExpiration: Long = if (remoteConfig.info.configSettings.minimumFetchIntervalInSeconds != 0L) {
            15 * 60L
        } else {
            0
        }
        fetchConfig(cacheExpiration)
    }

    private fun fetchConfig(cacheExpiration: Long) {
        remoteConfig
            .fetch(cacheExpiration)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // Fetched values stay invisible to getters until activated, so SUCCESS is
                    // posted only after activation succeeds.
                    remoteConfig.activate().addOnSuccessListener {
                        // config was activated
                        remoteConfigState.value = Status.SUCCESS
                    }.addOnFailureListener {
                        remoteConfigState.value = Status.ERROR
                    }
                } else {
                    remoteConfigState.value = Status.ERROR
                }
            }.addOnFailureListener {
                remoteConfigState.value = Status.ERROR
            }
    }
}
