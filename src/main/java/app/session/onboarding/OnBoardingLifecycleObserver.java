package app.session.onboarding;

import androidx.lifecycle.Lifecycle;

import c.m.a.l_2;
import c.p.m_2;
import c.p.o_2;

import ch.valneza.disco.ui.screens.MainActivity;

import i.s.b.Intrinsics;

/**
 * Lifecycle listener for abo on boarding
 */
public final class OnBoardingLifecycleObserver implements m_2 {

    public OnBoardingLifecycleObserver(OnBoardingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(o_2 source, Lifecycle.Event event) {
        OnBoardingController controller = this.controller;
        Intrinsics.e(controller, "this$0");
        Intrinsics.e(source, "source");
        Intrinsics.e(event, "event");
        // Runs on every ON_START, so the onboarding check repeats each time the activity becomes
        // visible again.
        if (event == Lifecycle.Event.ON_START) {
            l_2 activity = controller.activity;
            if (activity instanceof MainActivity) {
                // The check is skipped whenever the launch intent carries
                // FIRST_START_TRACK_RESULT, on every start while that extra stays present.
                if (!((MainActivity)activity).getIntent().hasExtra("FIRST_START_TRACK_RESULT")) {
                    controller.aboOnBoardingManager.checkNeedToShowOnBoardingScreen(new OnBoardingListener(controller));
                }
            }
        }
    }

    public final OnBoardingController controller;
}
