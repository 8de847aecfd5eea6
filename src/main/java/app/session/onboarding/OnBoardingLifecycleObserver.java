/*
 * Reacts to the owning activity's lifecycle. On each ON_START it asks the onboarding manager
 * whether the onboarding screen is needed, handing it a fresh OnBoardingListener bound to the same
 * controller; other events are ignored.
 */
package app.session.onboarding;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ch.valneza.disco.ui.screens.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle listener for abo on boarding
 */
public final class OnBoardingLifecycleObserver implements LifecycleEventObserver {

    public OnBoardingLifecycleObserver(OnBoardingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        OnBoardingController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // ON_START fires again whenever the activity returns to the foreground, so the check
        // repeats each time rather than once per activity.
        if (event == Lifecycle.Event.ON_START) {
            FragmentActivity activity = controller.activity;
            // Only a MainActivity whose launch intent lacks the FIRST_START_TRACK_RESULT extra
            // triggers the check. Any other activity type, or an intent carrying that extra with
            // any value, skips it.
            if (activity instanceof MainActivity) {
                if (!((MainActivity)activity).getIntent().hasExtra("FIRST_START_TRACK_RESULT")) {
                    controller.aboOnBoardingManager.checkNeedToShowOnBoardingScreen(new OnBoardingListener(controller));
                }
            }
        }
    }

    public final OnBoardingController controller;
}
