/*
 * Ties the onboarding check to an activity's lifecycle. Constructing the controller stores the
 * activity, the onboarding manager and the navigator, then registers an
 * OnBoardingLifecycleObserver. That observer reads these public fields on each start to decide
 * whether to ask for the abo onboarding screen.
 */
package app.session.onboarding;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

import app.navigation3.TopNavigatorController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Manager for custom onboarding screen
 */
@ActivityScope
public final class OnBoardingController {

    public OnBoardingController(FragmentActivity activity, AboOnBoardingManager aboOnBoardingManager, TopNavigatorController topNavigatorController) {
        // Each argument is checked for null up front, so a missing dependency fails here with its
        // parameter name rather than later inside the observer.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(aboOnBoardingManager, "aboOnBoardingManager");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        this.activity = activity;
        this.aboOnBoardingManager = aboOnBoardingManager;
        this.topNavigatorController = topNavigatorController;
        // The fields are assigned before this call because androidx LifecycleRegistry brings a new
        // observer up to the current state at once. An already started activity can therefore
        // deliver ON_START, and have these fields read, before the constructor returns.
        activity.getLifecycle().addObserver(new OnBoardingLifecycleObserver(this));
    }

    public final FragmentActivity activity;
    public final AboOnBoardingManager aboOnBoardingManager;
    public final TopNavigatorController topNavigatorController;
}
