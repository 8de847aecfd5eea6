package app.session.onboarding;

import c.m.a.l_2;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

import app.navigation3.TopNavigatorController;

import i.s.b.Intrinsics;

/**
 * Manager for custom onboarding screen
 */
@ActivityScope
public final class OnBoardingController {

    public OnBoardingController(l_2 activity, AboOnBoardingManager aboOnBoardingManager, TopNavigatorController topNavigatorController) {
        Intrinsics.e(activity, "activity");
        Intrinsics.e(aboOnBoardingManager, "aboOnBoardingManager");
        Intrinsics.e(topNavigatorController, "topNavigatorController");
        this.activity = activity;
        this.aboOnBoardingManager = aboOnBoardingManager;
        this.topNavigatorController = topNavigatorController;
        // The observer is attached during construction, so it starts receiving lifecycle events as
        // soon as the controller exists.
        activity.getLifecycle().a(new OnBoardingLifecycleObserver(this));
    }

    /**
     * Held strongly by the observer through the controller, so both live as long as the activity's
     * lifecycle keeps the observer.
     */
    public final l_2 activity;
    public final AboOnBoardingManager aboOnBoardingManager;
    public final TopNavigatorController topNavigatorController;
}
