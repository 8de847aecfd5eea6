/*
 * Plain holder that groups four collaborators for the splash screen: an event tracker, a
 * screen-view tracker, the paywall manager and a Parsely analytics helper. They are exposed as
 * public final fields, so each is set once in the constructor and read directly by whoever holds
 * the instance.
 */
package app.ui.splash;

import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.paywall.domain.PaywallManager;

import app.analytics.FirebaseUnityTrackingManager;

public final class SplashTrackers {
    public final FirebaseUnityTrackingManager firebaseEventsTracker;
    public final FirebaseScreenViewTracker firebaseScreenViewTracker;
    public final PaywallManager paywallManager;
    public final ParselyAnalyticsHelper parselyAnalyticsHelper;

    /**
     * Each argument is stored exactly as given, with no null checks, so a null passed here
     * surfaces only where the field is later used.
     */
    public SplashTrackers(
            FirebaseUnityTrackingManager firebaseEventsTracker,
            FirebaseScreenViewTracker firebaseScreenViewTracker,
            PaywallManager paywallManager,
            ParselyAnalyticsHelper parselyAnalyticsHelper
    ) {
        this.firebaseEventsTracker = firebaseEventsTracker;
        this.firebaseScreenViewTracker = firebaseScreenViewTracker;
        this.paywallManager = paywallManager;
        this.parselyAnalyticsHelper = parselyAnalyticsHelper;
    }
}
