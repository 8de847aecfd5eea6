package ch.valneza.disco.domain.initializers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.location.injection.LocationInfoHolder
import app.location.injection.LocationInfoImpl
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import javax.inject.Inject

/**
 * Exposes the location info through the shared holder only while an activity using it exists.
 */
class LocationInfoInitializer @Inject constructor(
    private val discoLocationInfoProvider: LocationInfoHolder,
    private val discoLocationInfo: LocationInfoImpl,
) : ActivityInitializer {
    override fun init(activity: FragmentActivity) {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    activeActivities++
                    discoLocationInfoProvider.locationInfo = discoLocationInfo
                }
                Lifecycle.Event.ON_RESUME -> {
                    discoLocationInfoProvider.locationInfo = discoLocationInfo
                }
                // Clearing on the last destroy stops the holder from keeping a reference after all
                // activities are gone.
                Lifecycle.Event.ON_DESTROY -> {
                    activeActivities--
                    if (activeActivities <= 0) {
                        activeActivities = 0
                        discoLocationInfoProvider.locationInfo = null
                    }
                }
                else -> {
                }
            }
        })
    }

    private companion object {
        var activeActivities = 0
    }
}
