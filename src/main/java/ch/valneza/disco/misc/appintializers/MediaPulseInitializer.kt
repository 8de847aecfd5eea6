/*
 * Sets up comScore analytics when an activity is initialized, running the work on the default
 * dispatcher instead of the main thread. If the publisher id resource is not empty, it registers a
 * publisher client with persistent brand and version labels, starts Analytics and sets the
 * holder's flag. The app-state listener then reports a view event on each resume, but only while
 * that flag is true. On every init the listener is added, and it is removed when the activity's
 * lifecycle reaches ON_DESTROY.
 */
package ch.valneza.disco.misc.appintializers

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ch.valneza.disco.R
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unitysdk.data.AppDispatchers
import app.di.analytics.DomainConfigHolder
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPulseInitializer(
    private val mediaTracker: DomainConfigHolder,
    private val applicationStateManager: ApplicationStateManager,
    appDispatchers: AppDispatchers
) : ActivityInitializer {

    /**
     * Built lazily on the first init from the default dispatcher; it is a bare scope that no
     * lifecycle cancels.
     */
    private val coroutineMainScope by lazy {
        CoroutineScope(appDispatchers.default)
    }

    private val appStateListener = object : ApplicationStateManager.SimpleAppStateListener() {
        override fun onApplicationResume() {
            if (mediaTracker.flag) {
                Analytics.notifyViewEvent()
            }
        }
    }

    override fun init(activity: FragmentActivity) {
        coroutineMainScope.launch {
            activity.run {
                val application: Application = application
                val publisherId = getString(R.string.mediaPulsePublisherId)
                val applicationName = getString(R.string.mediaPulseApplicationName)
                val brand = getString(R.string.mediaPulseBrand)
                // An empty publisher id skips all comScore setup and leaves the flag untouched, so
                // resumes report nothing; the listener is still registered below.
                if (!publisherId.isNullOrEmpty()) {
                    // A LinkedHashMap keeps the labels in insertion order, and the map type allows
                    // brand or version to be null.
                    val labels: MutableMap<String, String?> = LinkedHashMap()
                    labels["mp_brand"] = brand
                    labels["mp_v"] = mediaTracker.config.appVersionName
                    val config = Analytics.getConfiguration()
                    config.addClient(
                        PublisherConfiguration.Builder()
                            .publisherId(publisherId)
                            .persistentLabels(labels)
                            .build()
                    )
                    config.applicationName = applicationName
                    Analytics.start(application)
                    // Marks tracking as started, so resume events get reported
                    mediaTracker.flag = true
                }

                applicationStateManager.addAppStateListener(appStateListener)
                // Lifecycle.addObserver must run on the main thread, so the code switches here
                // from the default dispatcher.
                withContext(Dispatchers.Main) {
                    lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // This balances addAppStateListener above, so the shared listener
                            // stops firing once the activity that registered it is destroyed.
                            applicationStateManager.removeAppStateListener(appStateListener)
                        }
                    })
                }
            }
        }
    }

}
