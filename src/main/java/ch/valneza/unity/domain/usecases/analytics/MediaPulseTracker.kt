/*
 * Starts a comScore analytics session and forwards audio play and stop events and view events to
 * it. init registers a process lifecycle observer, configures the publisher and starts the SDK
 * inside a coroutine on the main dispatcher. isInitialized is set only when that coroutine
 * finishes, so sendData, onAudioPlay and onAudioStop calls made before then do nothing. UX active
 * and inactive notices are sent only when the last init call passed isBackground = true.
 */
package ch.valneza.unity.domain.usecases.analytics

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.testing.OpenForTesting
import ch.valneza.unitysdk.data.AppDispatchers

import com.comscore.Analytics
import com.comscore.PublisherConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

@AppScope
@OpenForTesting
class MediaPulseTracker(
        appDispatchers: AppDispatchers,
        private val unityDomainConfig: UnityDomainConfig
) {
    /**
     * Every SDK call is launched in this scope, so it runs on the main dispatcher whatever thread
     * the caller is on.
     */
    private val coroutineMainScope: CoroutineScope by lazy { CoroutineScope(appDispatchers.main) }
    private var isInitialized = false
    /**
     * Set on every init call, even one that returns early, so a later init call can turn the UX
     * notices on or off.
     */
    private var isBackgroundEnabled = false
    @Volatile private var isInBackground = false
    /**
     * Added to the process lifecycle in init. Each time the app comes to the foreground, it clears
     * isInBackground and sends a view event with no labels.
     */
    private val lifecycleOwner = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            isInBackground = false
            Analytics.notifyViewEvent()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            isInBackground = true
        }
    }

    fun init(application: Application, brand : String?,publisherId: String?, applicationName: String? = null, isBackground: Boolean = false) {
        isBackgroundEnabled = isBackground
        // Example: brand "x" with a null publisherId only updates isBackgroundEnabled and starts
        // nothing.
        if(!publisherId.isNullOrEmpty() && !brand.isNullOrEmpty() && !isInitialized) {
            // Persistent labels for the publisher client: the brand, plus the app version taken
            // from the domain config.
            val persistentLabels = mapOf(
                    "mp_brand" to brand,
                    "mp_v" to unityDomainConfig.appVersionName
            )
            coroutineMainScope.launch {
                ProcessLifecycleOwner.get().lifecycle.apply {
                    addObserver(lifecycleOwner)
                }
                Analytics.getConfiguration().apply {
                    // keep usage properties updated in the background as well
                    if(isBackgroundEnabled)
                        setUsagePropertiesAutoUpdateMode(20501)
                    addClient(
                            PublisherConfiguration.Builder()
                                    .publisherId(publisherId)
                                    .persistentLabels(persistentLabels)
                                    .build())
                    // With a null name, setApplicationName is not called at all.
                    applicationName?.let { setApplicationName(it) }
                }
                // The configuration above must be complete before start is called with the
                // application.
                Analytics.start(application)
                isInitialized = true
                Timber.d("Comscore: Media Pulse Initialized")
            }
        }
    }

    fun onAudioPlay() {
        notifyUxActive()
    }

    fun onAudioStop() {
        notifyUxInactive()
    }

    /**
     * A null value, or a call before initialization has finished, drops the event. Otherwise the
     * value is sent as the ns_category label of a view event.
     */
    fun sendData(data: String?) {
        if(data != null && isInitialized) {
            val labels = HashMap<String, String>()
            labels["ns_category"] = data
            coroutineMainScope.launch {
                Analytics.notifyViewEvent(labels)
            }
        }
    }

    private fun notifyUxActive() {
        // Both flags must hold. Without background mode, audio play and stop send nothing to the
        // SDK.
        if(isInitialized && isBackgroundEnabled) {
            Timber.d("Comscore: Media Pulse notifyUxActive")
            coroutineMainScope.launch {
                Analytics.notifyUxActive()
            }
        }
    }

    private fun notifyUxInactive() {
        if(isInitialized && isBackgroundEnabled) {
            Timber.d("Comscore: Media Pulse notifyUxInactive")
            coroutineMainScope.launch {
                Analytics.notifyUxInactive()
            }
        }
    }
}
