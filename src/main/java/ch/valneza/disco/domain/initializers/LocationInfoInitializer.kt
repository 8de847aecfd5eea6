package ch.valneza.disco.domain.initializers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.location.injection.LocationInfoHolder
import app.location.injection.LocationInfoImpl
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import javax.inject.Inject

/**
 * Exposes the location info through the shared holder only while the activity exists.
 */
class LocationInfoInitializer @Inject constructor(
    private val discoLocationInfoProvider: LocationInfoHolder,
    private val discoLocationInfo: LocationInfoImpl,
) : ActivityInitializer {
    override fun init(activity: FragmentActivity) {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    discoLocationInfoProvider.locationInfo = discoLocationInfo
                }
                // Clearing on destroy stops the holder from keeping a reference after the activity
                // is gone.
                Lifecycle.Event.ON_DESTROY -> {
                    discoLocationInfoProvider.locationInfo = null
                }
                else -> {
                }
            }
        })
    }
}
