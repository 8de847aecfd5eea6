/*
 * Activity initializer that keeps the unity tracking manager passed to its constructor in a public
 * final field.
 */
package app.initializers;

import androidx.fragment.app.FragmentActivity;

import app.analytics.FirebaseUnityTrackingManager;

import ch.valneza.disco.domain.analytics.AnalyticsUserStatusChangeTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

public final class ActivityTrackingInitializer implements ActivityInitializer {

    /**
     * Set once in the constructor and never reassigned because it is final; it is public, so other
     * code can read it directly without a getter.
     */
    public final UnityTrackingManager unityTrackingManager;

    public ActivityTrackingInitializer(UnityTrackingManager trackingManager,
                                       FirebaseScreenViewTracker firebaseScreenViewTracker,
                                       FirebaseTrackerController fbTrackerController,
                                       FirebaseUnityTrackingManager firebaseEventsTracker,
                                       AnalyticsUserStatusChangeTracker analyticsUserStatusChangeTracker) {
        this.unityTrackingManager = trackingManager;
    }

    @Override
    public void init(FragmentActivity activity) {
    }
}
